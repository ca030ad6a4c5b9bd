/*
 * Builds the dislike dialog's content in code: a vertical list with one tappable text row per
 * filter word of the given DislikeInfo. A tap passes that word to the item listener, if one is
 * set, and then dismisses the dialog.
 */
package qualanix.niadg.all.ad;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * Lists the ad's dislike reasons; tapping one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClickListener onDislikeItemClickListener;
    private OnPromptClickListener onPromptClickListener;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order getFilterWords returns; an empty list gives an empty dialog.
        for (FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(activity);
            item.setText(filterWord.getName());
            // Padding is in pixels, not dp.
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set after construction. With no
                // listener, a tap only closes the dialog.
                if (onDislikeItemClickListener != null) {
                    onDislikeItemClickListener.onItemClick(filterWord);
                }
                dismiss();
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClickListener(OnDislikeItemClickListener listener) {
        onDislikeItemClickListener = listener;
    }

    public void setOnPromptClickListener(OnPromptClickListener listener) {
        onPromptClickListener = listener;
    }

    public interface OnDislikeItemClickListener {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPromptClickListener {
    }
}
