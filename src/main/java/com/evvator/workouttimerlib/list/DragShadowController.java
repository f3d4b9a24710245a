package com.evvator.workouttimerlib.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvator.workouttimerlib.AttrIds;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.ui.ThemeUtils;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Builds the floating view for the drag-sort list. It snapshots the dragged row into a bitmap and
 * shows it inside a frame with top and bottom shadows.
 */
public final class DragShadowController extends DragSortController {

    private final DragSortListView listView;

    private ImageView dragImage;
    private ImageView shadowImage;

    /**
     * Frame with a top and bottom shadow that holds the snapshot of the
     * dragged row.
     */
    private FrameLayout shadowContainer;

    /**
     * Snapshot of the dragged row.
     */
    private Bitmap dragBitmap;

    /**
     * The controller's removing state. With ON_DOWN a sort drag starts only from onDown, so any
     * other drag is a fling-remove.
     */
    private boolean removing = true;

    public DragShadowController(DragSortListView dslv) {
        super(dslv, ViewIds.drag, ON_DOWN, FLING_REMOVE);

        this.listView = dslv;
        setRemoveEnabled(true);
        setSortEnabled(true);
        // Dragging is switched on here, so creating this controller is enough to allow reordering
        // in the list.
        dslv.setDragEnabled(true);
    }

    @Override
    public boolean onDown(MotionEvent ev) {
        removing = false;
        final boolean handled = super.onDown(ev);
        removing = true;
        return handled;
    }

    /**
     * Creates the floating view from a snapshot of the row at the given
     * position, wrapped in a shadowed frame.
     *
     * @param position
     * @return the floating view, or null if the row is not visible
     */
    @Override
    public View onCreateFloatView(int position) {
        View view = null;

        // When the removing flag is set, the superclass builds the floating view and no new
        // snapshot is taken.
        if (removing) {
            view = super.onCreateFloatView(position);
        } else {
            // The child index is relative to the first visible row. For example, position 7 with
            // first visible position 5 gives child 2. A row that is off screen gives null, and the
            // method then returns null.
            View item = listView.getChildAt(position - listView.getFirstVisiblePosition());

            if (item != null) {
                // Remove the row's own shadow background before taking the snapshot.
                View shadowHolder = item.findViewById(ViewIds.shadowBackgroundHolder);
                // The background is cleared before the snapshot so the drag image lacks the row's
                // own shadow. Nothing here restores it afterwards.
                if (shadowHolder != null) {
                    shadowHolder.setBackgroundDrawable(null);
                }
                // The drawing cache is enabled only long enough to create the bitmap from it.
                item.setDrawingCacheEnabled(true);
                dragBitmap = Bitmap.createBitmap(item.getDrawingCache());
                item.setDrawingCacheEnabled(false);

                // The frame and image view are created once, sized to the width of the first row
                // snapshotted, and reused for every later drag.
                if (shadowImage == null) {
                    Context context = listView.getContext();
                    shadowImage = new ImageView(context);
                    shadowImage.setPadding(0, 0, 0, 0);
                    shadowImage.setBackgroundColor(ThemeUtils.resolveThemeAttributeData(context, AttrIds.listItemBackground));
                    shadowContainer = new FrameLayout(context);
                    shadowContainer.setPadding(0, 0, 0, 0);
                    shadowContainer.setBackgroundResource(DrawableIds.shadow_top_and_bottom);
                    shadowContainer.addView(shadowImage, new ViewGroup.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                    shadowContainer.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                dragImage = shadowImage;

                dragImage.setImageBitmap(dragBitmap);
                view = shadowContainer;
            }
        }
        return view;
    }

    /**
     * Releases the snapshot of the dragged row, or falls back to the default
     * handling if no snapshot was made.
     *
     * @param view
     */
    @Override
    public void onDestroyFloatView(View view) {

        // A null bitmap means no snapshot was taken, so the superclass handles the release.
        if (dragBitmap == null) {
            super.onDestroyFloatView(view);
        } else {
            // The image view drops the bitmap before it is recycled, so it never draws a recycled
            // bitmap.
            dragImage.setImageDrawable(null);
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }

    /**
     * Uses the default handling.
     *
     * @param view
     * @param shadow
     * @param event
     */
    @Override
    public void onDragFloatView(View view, Point shadow, Point event) {
        super.onDragFloatView(view, shadow, event);
    }
}
