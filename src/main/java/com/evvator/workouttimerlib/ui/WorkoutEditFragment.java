/*
 * Provides the form for adding or editing a workout's name and description. newInstance stores the
 * workout id and action in the arguments. onCreateView inflates the form, attaches NameTextWatcher
 * and, when editing, loads the workout to prefill the fields. Saving happens in onBackPressed: an
 * empty name raises an error on the field; otherwise the workout is added, or updated only when it
 * changed, and the listener is told its id.
 */
package com.evvator.workouttimerlib.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvator.workouttimerlib.AppHelper;
import com.evvator.workouttimerlib.LayoutIds;
import com.evvator.workouttimerlib.StringResourceIds;
import com.evvator.workouttimerlib.ViewIds;
import com.evvator.workouttimerlib.model.Workout;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * The fragment containing the actual UI for adding or editing a workout.
 */
public final class WorkoutEditFragment extends BaseEditFragment {
    protected EditText nameEditText;
    protected EditText descriptionEditText;
    /**
     * Current name-field error; set by onBackPressed, cleared by NameTextWatcher on typing, null
     * when there is none.
     */
    protected String errorMessage;
    /**
     * Workout loaded while editing; null when adding, and the baseline onBackPressed compares
     * against.
     */
    protected Workout workout;

    public static WorkoutEditFragment newInstance(final long workoutId, final String action) {
        WorkoutEditFragment result = new WorkoutEditFragment();
        Bundle arguments = new Bundle(2);
        arguments.putLong("workout_id", workoutId);
        arguments.putString("action", action);
        result.setArguments(arguments);
        return result;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(LayoutIds.fragment_add_workout,
                container, false);
        descriptionEditText = (EditText) view
                .findViewById(ViewIds.add_workout_workoutDescriptionEditText);
        nameEditText = (EditText) view
                .findViewById(ViewIds.add_workout_workoutNameEditText);
        nameEditText.addTextChangedListener(new NameTextWatcher(this));

        final boolean editing = isEditing();
        if (editing) {
            getSherlockActivity().setTitle(StringResourceIds.menu_edit_workout);
            final long workoutId = getArguments().getLong(
                    "workout_id");
            // The result is dereferenced at once, so the id in the arguments must exist in the
            // data store.
            workout = dataStore.getWorkout(workoutId);
            nameEditText.setText(workout.name);
            descriptionEditText.setText(workout.description);
        } else {
            getSherlockActivity().setTitle(StringResourceIds.menu_add_workout);
        }

        nameEditText.requestFocus();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppHelper.sendScreenView(getActivity(), getClass().getSimpleName());
    }

    @Override
    public final boolean onBackPressed() {
        boolean saved = false;
        // Trimmed, so a name of only spaces counts as empty; the description is saved untrimmed.
        final String name = nameEditText.getText().toString().trim();
        if (name.length() == 0) {
            nameEditText.requestFocus();
            final Resources res = getResources();
            errorMessage = res.getString(StringResourceIds.add_workout_must_have_name);
            nameEditText.setError(errorMessage);
        } else {
            // When adding, the id is -1 and newWorkout is later replaced by the first element
            // returned from addWorkouts.
            final long workoutId = isEditing() ? getArguments().getLong(
                    "workout_id") : -1;
            Workout newWorkout = new Workout(workoutId, name, descriptionEditText.getText().toString());
            if (isEditing()) {
                // compare id, name and description with the loaded workout
                boolean unchanged = newWorkout == workout
                        || (workout != null && newWorkout.id == workout.id
                        && (newWorkout.name == null ? workout.name == null : newWorkout.name.equals(workout.name))
                        && (newWorkout.description == null ? workout.description == null
                        : newWorkout.description.equals(workout.description)));
                // An unchanged workout is neither written nor tracked and saved stays false, but
                // the listener below is still notified with its id.
                if (!unchanged) {
                    EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Workouts", "Update", null).build());
                    newWorkout = dataStore.updateWorkout(newWorkout);
                    saved = true;
                }
            } else {
                newWorkout = dataStore.addWorkouts(new Workout[]{newWorkout}).get(0);
                EasyTracker.getInstance(getActivity()).send(MapBuilder.createEvent("UX", "Workouts", "Add", null).build());
                saved = true;
            }
            listener.onSelected(newWorkout.id);
        }
        // False both when validation fails and when an edit changed nothing.
        return saved;
    }
}
