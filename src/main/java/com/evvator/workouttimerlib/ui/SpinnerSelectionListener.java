/*
 * Handles the repeat spinner. The entry at count - 2 opens a number picker dialog, whose result
 * reaches AddTimerFragment.onDialogNumberSet, which rebuilds the spinner. Any other entry updates
 * the suffix text after the spinner, and the suffix is hidden when nothing is selected.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;
import android.widget.AdapterView;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.evvator.workouttimerlib.StyleIds;
import com.evvator.workouttimerlib.TimeUnitStrings;

final class SpinnerSelectionListener
		implements
			AdapterView.OnItemSelectedListener
{
	final AddTimerFragment fragment;

	SpinnerSelectionListener(AddTimerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id)
	{
		int repeatCount = fragment.repeatSpinner.getCount();

		// This position sets no count. It builds the number picker with this fragment and a style
		// that matches the theme.
		if (position == repeatCount - 2)
		{
			NumberPickerBuilder dialog = new NumberPickerBuilder()
					.setFragmentManager(fragment.getFragmentManager()).c().a().b()
					.setTargetFragment(fragment);

			if (ThemeUtils.isDarkTheme(fragment.getActivity()))
			{
				dialog.setStyleResId(StyleIds.BetterPickersDialogFragment);
			}
			else
			{
				dialog.setStyleResId(StyleIds.BetterPickersDialogFragment_Light);
			}

			dialog.show();
		}
		else
		{
			// With 12 entries, positions 0 to 9 show the suffix and position 11 hides it; the
			// plural form is chosen from position + 1.
			fragment.repeatSuffixView.setVisibility(position < repeatCount - 2
					? View.VISIBLE
					: View.GONE);
			fragment.repeatSuffixView.setText(fragment.getResources()
					.getQuantityString(TimeUnitStrings.times, position + 1));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0)
	{
		fragment.repeatSuffixView.setVisibility(View.GONE);
	}
}
