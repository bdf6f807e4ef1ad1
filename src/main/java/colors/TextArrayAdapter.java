/*
 * Adapter that shows each list item as text, both in the closed view and in the dropdown, by
 * inflating the same layout and setting its TextView. Items are cast to CharSequence, so the list
 * must hold text.
 */
package colors;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

final public class TextArrayAdapter extends ArrayAdapter {

    public final Context context;

    public TextArrayAdapter(Context mContext, ArrayList list) {
        // Resource id 0 is passed because both views below inflate their own layout instead of
        // using the superclass default.
        super(mContext, 0, list);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = mContext;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A new view is inflated on every call and the passed view is ignored, so no row is
        // recycled.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558514, parent, false);
        ((TextView) itemView.findViewById(2131362266)).setText((CharSequence) this.getItem(position));
        return itemView;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // This uses the same layout and text as the dropdown, so the closed and open states look
        // alike.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558514, parent, false);
        ((TextView) itemView.findViewById(2131362266)).setText((CharSequence) this.getItem(position));
        return itemView;
    }
}
