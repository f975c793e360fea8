/*
 * Runnable, posted by the splash screen, that opens the home activity with a fade transition and
 * then finishes the splash.
 */
package com.brarevia.higo.hiltonsh.ui.splash;

import android.content.Intent;

import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;

/**
 * An {@link Runnable} to jump from {@link SplashActivity} to
 * {@link HomeActivity}.
 */
class JumpToHomeTask implements Runnable {
    
    final SplashActivity activity;
    
    
    JumpToHomeTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        // Finishing removes the splash from the back stack, so back from home does not return to
        // it.
        activity.finish();
    }
}
