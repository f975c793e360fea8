// Stand-in for the Baidu Frontia SDK, written for this project from its callers
// (HotelPortalApplication): a plain Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
