/*
 * Binds a workout's timers to list rows in four layouts. Standard timers get one layout. The row
 * at the fragment's current position is drawn as a running timer with a large time and a progress
 * bar. Start and end markers of a repeat block get the other two. Each bind derives time and
 * progress from the timer, or for an end marker from the repeater linked to it, and reads live
 * remaining time from TimerService while it runs. reloadTimers refills the list from the data
 * model, and animateImageSwitch plays overlay image animations on the running row through an
 * ImageSwitcher that this adapter feeds as its ViewFactory.
 */
package com.evvator.workouttimerlib.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evvator.workouttimerlib.Application;
import com.evvator.workouttimerlib.ColorIds;
import com.evvator.workouttimerlib.DrawableIds;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.TimerService;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.WorkoutTimer;

import java.util.List;

public final class TimerListAdapter extends ArrayAdapter<WorkoutTimer> implements ViewSwitcher.ViewFactory {
	/**
	 * View type ids must stay within 0 to getViewTypeCount() - 1, since the list recycles rows per
	 * type.
	 */
	private static final int ITEM_VIEW_TYPE_START_REPEAT = 2;
	private static final int ITEM_VIEW_TYPE_END_REPEAT = 3;
	private static final int ITEM_VIEW_TYPE_RUNNING = 1;
	private static final int ITEM_VIEW_TYPE_STANDARD = 0;

    final WorkoutDetailFragment fragment;
    final LayoutInflater inflater;
    final Drawable solidBackground;
    final Drawable bottomBackground;
    final float density;
    final int foregroundColor;
    final int secondaryTextColor;
    final boolean darkTheme;
    
    /**
     * One fade-out animation is shared by every overlay switcher this adapter sets up.
     */
    Animation outAnimation = new AlphaAnimation(1.0f, 0.0f);
    
    /**
     * Theme-dependent drawables, display density and text colours are resolved once here and
     * reused for every row.
     */
    public TimerListAdapter(WorkoutDetailFragment fragment, Context context, List<WorkoutTimer> timers) {
        super(context, android.R.layout.simple_list_item_1, timers);
        
        this.fragment = fragment;
        
        inflater = LayoutInflater.from(context);
        Resources resources = fragment.getResources();
        
        darkTheme = ThemeUtils.isDarkTheme(context);
        
        solidBackground = resources.getDrawable(darkTheme ? DrawableIds.shadowed_solid_background_dark : DrawableIds.shadowed_solid_background_light);
        bottomBackground = resources.getDrawable(darkTheme ? DrawableIds.shadowed_bottom_solid_background_dark : DrawableIds.shadowed_bottom_solid_background_light);
        
        density = resources.getDisplayMetrics().density;
        foregroundColor = ThemeUtils.resolveThemeAttributeData(context, android.R.attr.colorForeground);
        // The default colour of the theme's secondary text colour list is the normal colour for
        // the timer name.
        secondaryTextColor = resources.getColorStateList(darkTheme ? ColorIds.list_item_secondary_text_holo_dark : ColorIds.list_item_secondary_text_holo_light).getDefaultColor();
    }
    
    /**
     * Rebuilds the adapter contents from the data model for the fragment's workout and re-checks
     * the running position before the list redraws.
     */
    public void reloadTimers() {
    	// Reload all of the timers
        List<WorkoutTimer> timers = fragment.dataModel.getWorkoutTimers(fragment.workout.id);
        // Per-call notification is turned off so that clear and each add do not refresh the list;
        // the single notifyDataSetChanged at the end does that.
        setNotifyOnChange(false);
        clear();
        for (WorkoutTimer wt : timers) {
            add(wt);
        }
        
        // Re-select when nothing is running or the running position now holds a repeater or lies past the list
        if (fragment.currentPosition < 0 || timers.size() <= fragment.currentPosition || timers.get(fragment.currentPosition).type != 0) {
        	// Runs before notifying, so the rows bind against the updated current position.
        	fragment.selectFirstNotStarted();
        }
        
        // Bind it to the list
        notifyDataSetChanged();
    }
    
    /**
     * Works only on the row at the fragment's current position, and only while that row is on
     * screen; otherwise nothing happens. loadIn keeps the animation's end state, and a positive
     * nextImageId queues a follow-up image through TimerAnimationListener.
     */
    public void animateImageSwitch(int resourceId, int animationId, boolean loadIn, int nextImageId) {
		int position = fragment.currentPosition;
		
		// List children are indexed from the first visible row, so current position 7 with first
		// visible row 5 is child 2.
		View v = fragment.listView.getChildAt(position - fragment.listView.getFirstVisiblePosition());
		if (v != null) v = ((ViewGroup) v).getChildAt(0);
		if (v != null) {
			ImageSwitcher switcher = (ImageSwitcher) v.findViewById(ViewIds.timerImageOverlaySwitcher);
			
			if (switcher != null) {
				// The tag marks a switcher that is already set up, so the factory and the out
				// animation are attached only once.
				if (switcher.getTag() == null) {
					switcher.setTag(this);
					switcher.setFactory(this);
					switcher.setOutAnimation(outAnimation);
				}
				
				FragmentActivity activity = fragment.getActivity();
				// A detached fragment has no activity to load animations from, so the switch is
				// skipped.
				if (activity != null) {
			        Animation anim = AnimationUtils.loadAnimation(activity, animationId);
			        anim.setFillAfter(loadIn);
			        
			        // A positive nextImageId chains a second image once this animation ends.
			        if (nextImageId > 0) {
			        	anim.setAnimationListener(new TimerAnimationListener(this, nextImageId));
			        }
			        
			        switcher.setInAnimation(anim);
			        switcher.setImageResource(resourceId);
				}
			}
		}
	}
    
	@Override
    public View makeView() {
        FragmentActivity activity = fragment.getActivity();
        ImageView imageView = null;
        
        if (activity != null) {
	        imageView = new ImageView(activity);
	        imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
        
        return imageView;
    }
    
	@Override
    public int getItemViewType(int position) {
    	// The running row overrides the timer's own type, so a repeater at the current position
    	// would also get the running layout.
    	if (position == fragment.currentPosition) {
    		return ITEM_VIEW_TYPE_RUNNING;
    	}
    	
		// A negative position never reaches getItem.
		if (position < 0) {
			return ITEM_VIEW_TYPE_STANDARD;
		}
    	
    	// Type 0 is a plain timer and 1 opens a repeat block; every other type is treated as a
    	// repeat end.
    	switch (getItem(position).type) {
    	case 0:
    		return ITEM_VIEW_TYPE_STANDARD;
    		
    	case 1:
    		return ITEM_VIEW_TYPE_START_REPEAT;
    		
    	default:
    		return ITEM_VIEW_TYPE_END_REPEAT;
    	}
    }
    
    @Override
    public int getViewTypeCount() {
    	return 4;
    }
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkoutTimer timer;
        
        // A negative position binds a placeholder timer with empty text and -1 ids instead of
        // reading the adapter.
        if (position < 0) {
        	timer = new WorkoutTimer(-1L, -1L, 0, 0, 0L, "", "", 0, 0, 0, -1L, 0);
        }
        else {
        	timer = getItem(position);
        }
        
        TimerViewHolder h;

        // A recycled convertView always matches this type, so it keeps the layout and typefaces
        // set when it was created.
        int type = getItemViewType(position);
        
        // Reuse views if we have one
        if (convertView == null) {
        	Context context = getContext();
        	
            // Create new view
        	TimerViewHolder holder;
            View v;
            
            if (type == ITEM_VIEW_TYPE_STANDARD) {
            	// Create a normal timer view
            	v = inflater.inflate(LayoutIds.item, parent, false);
            	
            	// For standard rows the name view holds the time and the description view holds
            	// the timer name; these rows have no progress bar or background holder.
            	holder = new TimerViewHolder((TextView) v.findViewById(ViewIds.item_name), (TextView) v.findViewById(ViewIds.item_description), null, v.findViewById(ViewIds.topDivider), null, (TextView) v.findViewById(ViewIds.item_repeat));
            	
            	holder.primaryText.setTypeface(ThemeUtils.getLightTypeface(context));
            }
            else {
            	if (type == ITEM_VIEW_TYPE_RUNNING) {
                	// Create a running timer view
                    v = inflater.inflate(LayoutIds.timer, parent, false);
                    
                    ProgressBar progress = (ProgressBar) v.findViewById(ViewIds.progressBar);
            		
                    // In the running layout the large current-time view is the primary text and
                    // the timer name is the secondary text.
                    holder = new TimerViewHolder((TextView) v.findViewById(ViewIds.currentTime), (TextView) v.findViewById(ViewIds.timer_name), progress, null, v.findViewById(ViewIds.shadowBackgroundHolder), (TextView) v.findViewById(ViewIds.item_repeat));
                    
                    // Load the shared condensed bold typeface on first use
                    if (ThemeUtils.condensedBoldTypeface == null) {
                    	// The typeface lives in a static field on ThemeUtils, so the asset is read
                    	// once and shared by every running row.
                    	ThemeUtils.condensedBoldTypeface = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Bold.ttf");
                    }
                    holder.primaryText.setTypeface(ThemeUtils.condensedBoldTypeface);
            	}
            	else {
            		// Create a repeater (meta timer) view
            		v = inflater.inflate(LayoutIds.repeater, parent, false);
                    
            		ProgressBar progress = (ProgressBar) v.findViewById(ViewIds.progressBar);
            		
                    // Repeat markers have no secondary text, so later code must keep its null
                    // checks on it.
                    holder = new TimerViewHolder((TextView) v.findViewById(ViewIds.item_name), null, progress, null, v.findViewById(ViewIds.content), (TextView) v.findViewById(ViewIds.item_repeat));
                    holder.primaryText.setTypeface(ThemeUtils.getLightTypeface(context));
                    
                    if (type == ITEM_VIEW_TYPE_START_REPEAT) {
                    	// Start markers show a down arrow above the text and end markers an up
                    	// arrow below it, each with its own background.
                    	holder.primaryText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.ic_filled_arrow_down, 0, 0);
                    	holder.background.setBackgroundResource(DrawableIds.repeat_start_background);
                    }
                    else {
                    	holder.primaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, DrawableIds.ic_filled_arrow_up);
                    	holder.background.setBackgroundResource(DrawableIds.repeat_end_background);
                    }
            	}
            }
            
            // In high density only, change the secondary text to light
            if (holder.secondaryText != null && density >= 1.5f) {
            	holder.secondaryText.setTypeface(ThemeUtils.getLightTypeface(context));
            }
            
            // Always change the repeat text to light
            if (holder.repeatText != null) {
            	holder.repeatText.setTypeface(ThemeUtils.getLightTypeface(context));
            }
            
            // Create our ViewHolder and associate it to the view
            v.setTag(holder);
            ViewHolder created = new ViewHolder(v, holder);
            h = created.holder;
            convertView = created.view;
        }
        else {
        	// View exists - just update it
            h = (TimerViewHolder) convertView.getTag();
        }
        
        // Populate the timer view
        TimerViewHolder holder = h;
        
        // Live remaining time needs both a current timer id and a running service; otherwise the
        // stored currentTimeMs is shown.
        boolean isRunning = TimerService.getCurrentTimerId(fragment.application) >= 0 && TimerService.isRunning(fragment.application);
        
        // Update the time text
        TextView timeView = holder.primaryText;
        ProgressBar progressBar = holder.progressBar;
        String timeText = "";
        
        int milliseconds;
        
    	WorkoutTimer workoutTimer;
    	
    	// For a repeat "end" marker (type 2), use the timer linked to it
    	// for the rest of the calculations
        if (timer.type != 2) {
        	workoutTimer = timer;
        }
        else {
        	workoutTimer = null;
        	
        	// Linear scan for the row whose linkedId equals this marker's id; the first match
        	// wins.
        	int count = getCount();
        	
        	for (int i = 0; i < count; i++) {
        		WorkoutTimer candidate = getItem(i);
        		if (candidate.linkedId == timer.id) {
        			workoutTimer = candidate;
        			break;
        		}
        	}
        	
        	// No linked timer found - fall back to the marker itself
        	if (workoutTimer == null) {
        		workoutTimer = timer;
        	}
        }
        
    	if (isRunning) {
    		milliseconds = workoutTimer.getRemainingMs();
    	}
    	else {
    		milliseconds = workoutTimer.currentTimeMs;
    	}
    	
    	// A timer with no duration for which isTimed() is true counts repeats instead of time. Its
    	// bar runs from 0 to repeat and no time text is shown, so repeat 5 with 2 done shows 2 of
    	// 5.
    	boolean isCountableTimer = workoutTimer.seconds <= 0 && workoutTimer.isTimed();
        
        if (isCountableTimer) {
        	// Timer is "countable" (un-timed) - just repeats
        	if (progressBar != null) {
	        	progressBar.setMax(workoutTimer.repeat);
	        	progressBar.setProgress(workoutTimer.repeatsDone);
        	}
        }
        else {
        	// Set the progress bar and the time to the right value
	    	if (progressBar != null) {
	        	// Example: seconds=30, repeat=3, repeatsDone=1, 10000 ms left. Then seconds=30000
	        	// and secondsDone=20000, giving max 90000, secondary 50000 (overall) and progress
	        	// 60000, which is the current round'timeText two thirds on the same scale.
	        	int seconds = Math.max(1, workoutTimer.seconds) * 1000;
	        	// Math.max keeps the maximum above zero for zero durations or repeats; a repeat of
	        	// 0 or -1 scales as a single round.
	        	int repeat = Math.max(1, workoutTimer.repeat);
	        	int secondsDone = seconds - milliseconds;
	        	
	    		progressBar.setMax(seconds * repeat);
	        	progressBar.setSecondaryProgress(secondsDone + (seconds * workoutTimer.repeatsDone));
	        	progressBar.setProgress(secondsDone * repeat);
	        	
	        	// Before Honeycomb the bar's width is set by hand to its progress fraction of the
	        	// parent's width. Example: a 300 px parent at progress 60000 of 90000 gives 200
	        	// px.
	        	if (!Application.isHoneycombOrLater()) {
		        	// Set the foreground bar
		        	ViewGroup.LayoutParams params = progressBar.getLayoutParams();
		        	params.width = ((View) progressBar.getParent()).getWidth() * progressBar.getProgress() / progressBar.getMax();
		        	progressBar.setLayoutParams(params);
	        	}
	        }
	    	
	    	timeText = ThemeUtils.formatTime(workoutTimer.seconds, milliseconds, fragment.showMillis);
        }
    	
        // Update the text view
    	if (!timeText.contentEquals(timeView.getText())) {
    		timeView.setText(timeText);
		}
        
        int primaryColor = foregroundColor;
        int secondaryColor = secondaryTextColor;
        
        // Reset the colors and text
    	if (timer.nameColor != 0) {
    		primaryColor = timer.nameColor;
            secondaryColor = timer.nameColor;
    	}
        
    	holder.primaryText.setTextColor(primaryColor);
    	// Only type 0 rows set secondary text, since repeat markers have none.
    	if (timer.type == 0) {
	        holder.secondaryText.setTextColor(secondaryColor);
	        holder.secondaryText.setText(timer.name);
    	}
    	
    	// The same linked-timer search picks the repeater whose count an end marker displays.
    	if (holder.repeatText != null) {
    		// Find the right timer to get the repeat count from
            if (timer.type != 2) {
            	workoutTimer = timer;
            }
            else {
            	workoutTimer = null;
            	
            	int count = getCount();
            	
            	for (int i = 0; i < count; i++) {
            		WorkoutTimer candidate = getItem(i);
            		if (candidate.linkedId == timer.id) {
            			workoutTimer = candidate;
            			break;
            		}
            	}
            	
            	// No linked timer found - fall back to the marker itself
            	if (workoutTimer == null) {
            		workoutTimer = timer;
            	}
            }
            
	    	// The count hides for a plain timer that runs once or for a repeat of -1. Otherwise it
	    	// shows a multiplication sign and the count, with 0 shown as infinity, so repeat 3
	    	// gives "×3".
	    	if ((workoutTimer.repeat == 1 && timer.type == 0) || workoutTimer.repeat == -1) {
	    		holder.repeatText.setVisibility(View.INVISIBLE);
	    	}
	    	else {
	    		holder.repeatText.setVisibility(View.VISIBLE);
	    		
	    		holder.repeatText.setText("\u00D7" + (workoutTimer.repeat == 0 ? "\u221E" : String.valueOf(workoutTimer.repeat)));
	    	}
    	}
    	
    	// Before Honeycomb the checked row in action mode is drawn pressed by hand, and every
    	// other row gets the normal selector.
    	if (!Application.isHoneycombOrLater()) {
	        // Change the list selection drawable
	        if (fragment.actionMode != null && fragment.listView.getCheckedItemPosition() == position) {
	        	convertView.setBackgroundResource(darkTheme ? DrawableIds.list_pressed_holo_dark : DrawableIds.list_pressed_holo_light);
	        }
	        else {
	        	convertView.setBackgroundResource(darkTheme ? DrawableIds.list_selector_holo_dark : DrawableIds.list_selector_holo_light);
	        }
    	}
    	
    	// Only show divider for non-topmost items
		if (holder.divider != null) {
			holder.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		}
        
        if (type == ITEM_VIEW_TYPE_RUNNING) {
        	// The top row gets the variant with only a bottom shadow; other rows get the fully
        	// shadowed background.
        	Drawable background = position == 0 ? bottomBackground : solidBackground;
        	
        	// Change the background to one with a "gradient"
        	if (holder.background.getBackground() != background) {
        		holder.background.setBackgroundDrawable(background);
        	}
        }
        
        return convertView;
    }
}
