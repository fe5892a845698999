/*
 * Decides in onCreate whether the page is needed, from the static flag and the stored answer read
 * through HcxxApplication. Both buttons then either just finish or go through JumpToSplash, which
 * is the only path onward from this activity to the splash.
 */
package com.my.mrtomato.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.my.mrtomato.HcxxApplication;
import com.my.mrtomato.R;
import com.my.mrtomato.SplanshActivity;

/**
 * The launcher: shows the privacy agreement until the user agrees, then starts the ad SDK and the
 * splash. Opened from the game (ShowProtocol true), it only shows the agreement.
 */
public class ProtocolActivity extends Activity {

    /**
     * Static, so a caller sets it before starting this activity; onCreate reads it once and resets
     * it.
     */
    public static boolean ShowProtocol = false;
    public String TAG = "TAG";
    /**
     * A copy of ShowProtocol taken in onCreate; the agree listener checks this copy because the
     * static is already false by the time the button is pressed.
     */
    private boolean onlyShow;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag holds for this opening only, so a later launch goes on to the game again.
        onlyShow = ShowProtocol;
        ShowProtocol = false;

        // An only-show opening never skips the page, even when the user agreed before.
        if (!onlyShow && HcxxApplication.userIsAgreeProtocol()) {
            JumpToSplash();
            return;
        }

        setContentView(R.layout.activity_protocol);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened only to show: agreeing here stores nothing and starts nothing.
                if (onlyShow) {
                    finish();
                } else {
                    Log.e(TAG, "用户同意隐私协议");
                    HcxxApplication.userAgreeProtocol();
                    JumpToSplash();
                }
            }
        });
        findViewById(R.id.protocol_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At launch this is the only activity, so the app closes.
                finish();
            }
        });
    }

    private void JumpToSplash() {
        // The SDK is initialised before the splash starts, both on the first agree and on every
        // later launch that skips the page.
        HcxxApplication.hcxxApplication.initSDK();
        startActivity(new Intent(ProtocolActivity.this, SplanshActivity.class));
        // Finishing keeps this page off the back stack, so Back from the splash does not return
        // here.
        finish();
    }

}
