/*
 * Provides a base for non-cancelable dialogs that inflate a subclass-chosen data-bound layout and
 * size their window as a fraction of screen width. The binding and prefs fields are set only in
 * onCreate, so prefsEditor returns null and binding is unset before then. Rx subscriptions
 * collected through addDisposable are released together by clearDisposables.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialog<V extends ViewDataBinding> extends Dialog {

    public V binding;
    public SharedPreferences prefs;
    public CompositeDisposable disposables;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Creates the composite lazily on the first add, so a dialog that never subscribes allocates
     * none.
     */
    public void addDisposable(Disposable disposable) {

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    public SharedPreferences.Editor prefsEditor() {

        if (null != prefs) {
            return prefs.edit();
        }

        return null;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Disposes every subscription added so far, and does nothing when nothing was added or the
     * composite is already disposed.
     */
    public void clearDisposables() {

        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Consumes every key, back included, so together with setCancelable(false) the dialog closes
     * only from code.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }

    public abstract int getLayoutId();

    public abstract float getWidthRatio();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getContext().getSharedPreferences(" main_base_dialog", Context.MODE_PRIVATE);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, true);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Width is the display width scaled by the subclass ratio, truncated to an int: 1080
        // pixels at 0.8 gives 864.
        attrs.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getWidthRatio());
        attrs.dimAmount = 0.8f;
        window.setAttributes(attrs);
        window.setGravity(Gravity.CENTER);
    }
}
