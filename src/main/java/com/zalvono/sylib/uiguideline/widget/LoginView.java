/*
 * A vertical LinearLayout that inflates the sign-in form into itself. It exposes the sign-in
 * button and the settings entry as views, so callers can reach them without looking up ids.
 */
package com.zalvono.sylib.uiguideline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvono.projectkailash.R;

/**
 * The sign-in form: address, account, password, the HTTPS box (ids address, account, password,
 * cb_https), the sign-in button and the settings entry.
 */
public class LoginView extends LinearLayout {

    private final View mLogin;
    private final View mSetting;

    public LoginView(@NonNull Context context) {
        // Each shorter constructor passes null attributes or a 0 style on to the full one, so all
        // setup happens in one place.
        this(context, null);
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's views directly under this view. The findViewById
        // calls below can only find them after this call.
        LayoutInflater.from(context).inflate(R.layout.uiguideline_login_view, this, true);
        // Both views are looked up once. The @NonNull getters depend on the layout holding both
        // ids.
        mLogin = findViewById(R.id.login);
        mSetting = findViewById(R.id.setting);
    }

    @NonNull
    public View getLogin() {
        return mLogin;
    }

    @NonNull
    public View getSetting() {
        return mSetting;
    }
}
