/* Stand-in for React Native's ReactActivity: creates its delegate and hands it creation and destruction. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
    private ReactActivityDelegate delegate;

    protected abstract String getMainComponentName();

    protected abstract ReactActivityDelegate createReactActivityDelegate();

    public ReactActivityDelegate getReactActivityDelegate() {
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is made here, so getReactActivityDelegate gives null before onCreate in
        // this stub, unlike React Native, whose ReactActivity creates it in its constructor.
        delegate = createReactActivityDelegate();
        delegate.onCreate();
    }

    @Override
    protected void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }
}
