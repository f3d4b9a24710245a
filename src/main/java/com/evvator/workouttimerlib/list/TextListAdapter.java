/*
 * Shows a list of arbitrary items as rows inflated from one layout, where each row has a fixed set
 * of TextViews filled with HTML text from a TextProvider. getView inflates a row only when no
 * recycled view is offered, keeps the row's TextViews in the view tag, and on every call refills
 * the texts, picks a background from the list's checked position and the theme, and hides the top
 * divider on the first row. setItems and removeItem change the backing list and then notify the
 * list so it redraws.
 */
package com.evvator.workouttimerlib.list;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.ui.ThemeUtils;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

    protected final Context context;

    protected final ListView listView;

    protected final LayoutInflater inflater;

    protected final TextProvider textProvider;

    protected final int layoutResId;

    protected final int[] textViewIds;

    protected List items;

    protected final boolean darkTheme;

    public TextListAdapter(Context context, ListView listView, List items, TextProvider textProvider) {
        // The default layout has two text views, so the provider is asked for index 0 to fill the
        // view with id item_name and index 1 to fill item_description.
        this(context, listView, items, textProvider, LayoutIds.item, ViewIds.item_name, ViewIds.item_description);
    }

    private TextListAdapter(Context context, ListView listView, List items, TextProvider textProvider, int layoutResId, int... textViewIds) {
        this.context = context;
        this.listView = listView;
        this.textProvider = textProvider;
        this.layoutResId = layoutResId;
        // The order of these ids is the index passed to textProvider.getText, so the row's text
        // array lines up with the provider's numbering.
        this.textViewIds = textViewIds;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // Read once here, so the adapter keeps the theme it saw when it was created.
        this.darkTheme = ThemeUtils.isDarkTheme(context);
    }

    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView[] text;
        Object item = getItem(position);

        if (convertView == null) {
            // A new row is inflated without being attached to the parent, because the list view
            // attaches it itself; the typeface and gravity are set only here since they stay on
            // recycled rows.
            convertView = inflater.inflate(layoutResId, parent, false);
            text = new TextView[textViewIds.length];
            for (int i = 0; i < text.length; i++) {
                text[i] = (TextView) convertView.findViewById(textViewIds[i]);
                text[i].setTypeface(ThemeUtils.getLightTypeface(context));
                text[i].setGravity(Gravity.LEFT);
            }
            convertView.setTag(text);
        } else {
            // A recycled row is assumed to come from this adapter, so its tag holds the TextView
            // array stored when it was inflated.
            text = (TextView[]) convertView.getTag();
        }
        for (int i = 0; i < text.length; i++) {
            String value = textProvider.getText(item, i);
            // Each value is parsed as HTML, so markup such as bold tags renders and a bare '<' in
            // plain text is read as markup.
            text[i].setText(Html.fromHtml(value));
        }
        // The background is set on every call, because a recycled row may still carry the
        // background of the row it last showed; under the material style it is left untouched.
        boolean checked = listView.getCheckedItemPosition() == position;
        if (!Application.usesMaterialStyle()) {
            if (checked) {
                convertView.setBackgroundResource(darkTheme ? DrawableIds.list_pressed_holo_dark : DrawableIds.list_pressed_holo_light);
            } else {
                convertView.setBackgroundResource(darkTheme ? DrawableIds.list_selector_holo_dark : DrawableIds.list_selector_holo_light);
            }
        }
        View topDivider = convertView.findViewById(ViewIds.topDivider);
        if (topDivider != null) {
            // INVISIBLE keeps the divider's space, so the first row has the same height as the
            // others; a row recycled from position 0 gets VISIBLE again.
            topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        return convertView;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void removeItem(Object item) {
        // List.remove(Object) removes the first element equal to the item; if none matches the
        // list stays the same but the list is still notified.
        items.remove(item);
        notifyDataSetChanged();
    }
}
