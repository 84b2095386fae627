/*
 * Wraps an already inflated list row. bind keeps the row itself as rootCard and looks up its icon,
 * radio button and title by id. No data binding is involved, and the class keeps no state beyond
 * these final references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.velvenia.pictroEdit.R;

public final class FilterItemBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RadioButton radio;

    @NonNull
    public final TextView title;

    public FilterItemBinding(@NonNull CardView rootCard, @NonNull ImageView icon, @NonNull RadioButton radio,
                             @NonNull TextView title) {
        this.rootCard = rootCard;
        this.icon = icon;
        this.radio = radio;
        this.title = title;
    }

    /** Binds a layout_language_item row. */
    @NonNull
    public static FilterItemBinding bind(@NonNull View view) {
        // The row must be a CardView that contains all three ids; otherwise the cast throws or a
        // field ends up null.
        return new FilterItemBinding((CardView) view, view.findViewById(R.id.ivFlag),
                view.findViewById(R.id.rbLanguage), view.findViewById(R.id.tvLanguage));
    }

}
