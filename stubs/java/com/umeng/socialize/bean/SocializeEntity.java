// Stand-in for the Umeng social SDK, written for this project from its callers (component/share).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
