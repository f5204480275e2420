// Replacement for the StyleableToast library: a Toast whose text view takes the given style
// (its background and text colour).
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        TextView view = new TextView(context, null, 0, style);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
