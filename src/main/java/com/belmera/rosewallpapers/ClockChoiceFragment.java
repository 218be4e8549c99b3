/*
 * Fragment that shows one of five analog clock views, picked by the style number given to
 * newInstance and kept in its arguments. onCreate reads the style back from the arguments.
 * onCreateView inflates a layout holding all five clocks, makes the chosen one visible and turns
 * auto-update on only for it. onDestroyView turns updates off on all five, so no clock keeps
 * ticking after its view is gone.
 */
package com.belmera.rosewallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ClockChoiceFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_CLOCK_STYLE = "clock_style";
    private static final String ARG_PARAM2 = "param2";
    private int mClockStyle;
    private String mParam2;
    CustomAnalogClock customAnalogClock;
    AnalogClock1 analogClock1;
    AnalogClock2 analogClock2;
    AnalogClock3 analogClock3;
    AnalogClock4 analogClock4;
    SharedPreferences get_prefs;
    /**
     * Static counter shared by all instances, raised on each newInstance call and only logged;
     * starting at -1 makes the first call log 0.
     */
    static int create_view = -1;
    /**
     * The framework needs this no-argument constructor to recreate the fragment; newInstance is
     * the way to create one with a style.
     */
    public ClockChoiceFragment() {
        // Required empty public constructor
    }


    /**
     * clockStyle selects the clock: 0 is CustomAnalogClock, and 1 to 4 are AnalogClock1 to
     * AnalogClock4.
     */
    public static ClockChoiceFragment newInstance(int clockStyle, String param2) {
        create_view = create_view + 1;
        Log.d("my_own_pager_position", "" + create_view);
        ClockChoiceFragment fragment = new ClockChoiceFragment();
        // Passing the style through arguments rather than a field lets it survive when the system
        // recreates the fragment with the empty constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_CLOCK_STYLE, clockStyle);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("fragment_lifecycle","onCreate");
        // Without arguments mClockStyle stays 0, and the custom clock is shown.
        if (getArguments() != null) {
            mClockStyle = getArguments().getInt(ARG_CLOCK_STYLE);
            Log.d("position_____", "" + mClockStyle);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        get_prefs = getContext().getSharedPreferences("Analog_prefs", Context.MODE_PRIVATE);
        // Inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_clock_choice, container, false);
        // All five clocks are looked up because the layout holds each of them; the branches below
        // act on the one that matches mClockStyle.
        customAnalogClock = view.findViewById(R.id.analog_clock);
        analogClock1 = view.findViewById(R.id.analog_clock_1);
        analogClock2 = view.findViewById(R.id.analog_clock_2);
        analogClock3 = view.findViewById(R.id.analog_clock_3);
        analogClock4 = view.findViewById(R.id.analog_clock_4);

        // Only the chosen clock is made visible; the others keep the visibility set in the layout.
        // A style outside 0 to 4 matches no branch, so no setVisibility or setAutoUpdate call is
        // made.
        if(mClockStyle==0) {
            customAnalogClock.setVisibility(View.VISIBLE);
            customAnalogClock.setAutoUpdate(true);
            analogClock1.setAutoUpdate(false);
            analogClock2.setAutoUpdate(false);
            analogClock3.setAutoUpdate(false);
            analogClock4.setAutoUpdate(false);
        }else if(mClockStyle==1) {
            analogClock1.setVisibility(View.VISIBLE);
            analogClock1.setAutoUpdate(true);
            customAnalogClock.setAutoUpdate(false);
            analogClock2.setAutoUpdate(false);
            analogClock3.setAutoUpdate(false);
            analogClock4.setAutoUpdate(false);
        }
        else if(mClockStyle==2) {
            analogClock2.setVisibility(View.VISIBLE);
            analogClock2.setAutoUpdate(true);
            customAnalogClock.setAutoUpdate(false);
            analogClock1.setAutoUpdate(false);
            analogClock3.setAutoUpdate(false);
            analogClock4.setAutoUpdate(false);
        }
        else if(mClockStyle==3) {
            analogClock3.setVisibility(View.VISIBLE);
            analogClock3.setAutoUpdate(true);
            customAnalogClock.setAutoUpdate(false);
            analogClock1.setAutoUpdate(false);
            analogClock2.setAutoUpdate(false);
            analogClock4.setAutoUpdate(false);
        }
        else if(mClockStyle == 4)
        {
            analogClock4.setVisibility(View.VISIBLE);
            analogClock4.setAutoUpdate(true);
            customAnalogClock.setAutoUpdate(false);
            analogClock1.setAutoUpdate(false);
            analogClock2.setAutoUpdate(false);
            analogClock3.setAutoUpdate(false);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("fragment_lifecycle","onDestroyView()");
        // The fields assigned in onCreateView still refer to the clocks here, so all five can be
        // stopped without checking which style was shown.
        customAnalogClock.setAutoUpdate(false);
        analogClock1.setAutoUpdate(false);
        analogClock2.setAutoUpdate(false);
        analogClock3.setAutoUpdate(false);
        analogClock4.setAutoUpdate(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("fragment_lifecycle","onPause()");
    }


}
