/*
 * Strips leading zeros from typed text, keeping the result in the activity's extraInfo field and
 * writing it back to displacementInput.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LeadingZeroTextWatcher
    implements TextWatcher
{

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.extraInfo = editable.toString();
        // 去掉输入开头的 0
        if (activity.extraInfo != null && activity.extraInfo.length() != 0 && activity.extraInfo.substring(0, 1).equals("0"))
        {
            // Drops one leading "0" per pass until none remain: "0075" becomes "75", and "000"
            // becomes the empty string. Calling setText re-enters this watcher, but that pass
            // finds no leading zero and stops.
            for (; activity.extraInfo.length() > 0 && activity.extraInfo.substring(0, 1).equals("0"); activity.extraInfo = activity.extraInfo.substring(1, activity.extraInfo.length()));
            activity.displacementInput.setText(activity.extraInfo);
        }
    }

    final InputCarInfoActivity activity;

    LeadingZeroTextWatcher(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
}
