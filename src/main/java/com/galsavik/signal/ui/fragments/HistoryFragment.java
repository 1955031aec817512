/*
 * Shows a line chart of recorded signal levels from the History singleton, with a spinner that
 * switches between cellular and Wi-Fi records and a text view for an elapsed-time counter. A phone
 * state listener is registered between onResume and onPause and calls newSignalStrength, which
 * rebuilds the chart from history. Picking spinner item 1 sets wifiSaved, asks the activity to
 * start Wi-Fi scanning and rebuilds the chart. History calls updateContador with a seconds count
 * from any thread. wifiSaved is the shared mode flag: it survives recreation through the saved
 * bundle, and on destroy it decides whether Wi-Fi scanning is stopped.
 */
package com.galsavik.signal.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavik.signal.R;
import com.galsavik.signal.interfaces.MainActivityInterface;
import com.galsavik.signal.interfaces.OnContadorInterface;
import com.galsavik.signal.interfaces.SignalInterface;
import com.galsavik.signal.models.Item;
import com.galsavik.signal.utils.Constantes;
import com.galsavik.signal.utils.History;
import com.galsavik.signal.utils.MyPhoneStateListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment implements
        AdapterView.OnItemSelectedListener,
        SignalInterface,
        OnContadorInterface,
        OnChartValueSelectedListener {

    public static final String TAG = HistoryFragment.class.getSimpleName();
    private TelephonyManager Tel;
    private MyPhoneStateListener MyListener;
    /**
     * Process-wide History instance that this fragment reads; the fragment is also its counter
     * listener between onViewReady and onDestroyView.
     */
    private History history;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.lcGraficar)
    LineChart lcGraficar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * True when the spinner is on its second item (Wi-Fi); false selects cellular records. It is
     * restored in onCreate before the view is built, so the first buildGrafica already uses the
     * restored mode.
     */
    private boolean wifiSaved;
    private MainActivityInterface mListener;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();

        return fragment;
    }

    public HistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyListener forwards readings to this fragment through SignalInterface; it is registered
        // with Tel only while the fragment is resumed.
        MyListener = new MyPhoneStateListener(getContext(), this);
        Tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        history = History.getInstace();
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            wifiSaved = savedInstanceState.getBoolean(Constantes.WIFI_SAVED);
        }
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Registering first lets history push counter ticks to updateContador; the matching
        // removal is in onDestroyView.
        history.setOnContadorListener(this);
        // Data is loaded before setChart styles the chart, so on a new view this call takes the
        // branch that creates the LineDataSet.
        buildGrafica();

        setSpinner();
        setChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement MainActivityInterface, the exception is printed
            // and mListener stays null.
            mListener = ((MainActivityInterface) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            // Scanning is stopped only when the Wi-Fi item was selected, because only that choice
            // starts it.
            if (wifiSaved) {
                mListener.stopScanWifi();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops counter ticks from reaching this fragment once its bound views are going away.
        history.removeContadorListener();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items already placed in the shared options menu, so this screen shows none.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates arrive only while resumed; onPause passes LISTEN_NONE for the same listener to
        // unregister it.
        Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Tel.listen(MyListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the mode flag is kept, because the chart is rebuilt from history after recreation.
        savedInstanceState.putBoolean(Constantes.WIFI_SAVED, wifiSaved);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets up gestures, legend and axes once per view. Both Y axes have fixed ranges, so values
     * are not auto-scaled: the dataset is tied to the left axis (0 to 200), while the right axis
     * shows its own fixed scale from -200 to 900.
     */
    private void setChart() {

        lcGraficar.setOnChartValueSelectedListener(this);

        lcGraficar.getDescription().setEnabled(false);

        // enable touch gestures
        lcGraficar.setTouchEnabled(true);

        lcGraficar.setDragDecelerationFrictionCoef(0.9f);
        // enable dragging
        lcGraficar.setDragEnabled(true);
        lcGraficar.setScaleEnabled(true);
        lcGraficar.setDrawGridBackground(false);
        lcGraficar.setHighlightPerDragEnabled(true);

        lcGraficar.setPinchZoom(true);
        lcGraficar.setBackgroundColor(Color.LTGRAY);

        // Animates the drawing along the X axis over 2500 ms each time the view is built.
        lcGraficar.animateX(2500);

        Legend l = lcGraficar.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xl = lcGraficar.getXAxis();
        xl.setTextSize(11f);
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);

        YAxis leftAxis = lcGraficar.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lcGraficar.getAxisRight();
        rightAxis.setTextColor(Color.RED);
        rightAxis.setAxisMaximum(900f);
        rightAxis.setAxisMinimum(-200f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
    }

    /**
     * Scans history in order and returns true at the first entry whose isWifi matches the
     * argument; an empty history returns false.
     */
    public boolean existItem(boolean wifi) {
        for (int f = 0; f < history.size(); f++) {
            if (history.get(f).isWifi() == wifi)
                return true;
        }
        return false;
    }

    private void setSpinner() {

        // Item positions in R.array.chart_options carry meaning: onItemSelected treats position 1
        // as Wi-Fi and any other position as cellular.
        String[] items = getResources().getStringArray(R.array.chart_options);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(this);
    }


    /**
     * Turns the entries from history.getPartial(wifiSaved) into chart points whose x is the list
     * index, so points are evenly spaced no matter when they were recorded.
     */
    private void buildGrafica() {

        ArrayList<Item> items = history.getPartial(wifiSaved);
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int f = 0; f < items.size(); f++) {
            int signal;
            if (wifiSaved) {
                // Wi-Fi levels are scaled by 100/5 in integer arithmetic, multiplying first so
                // small levels are not lost: a level of 3 plots as 60.
                signal = ((items.get(f).getSignal() * 100) / 5);
            } else {
                // A cellular level of 0 plots as 0; other levels are multiplied by 17, so a level
                // of 4 plots as 68.
                if (items.get(f).getSignal() == 0) {
                    signal = 0;
                } else {
                    signal = (items.get(f).getSignal() * 17);
                }
            }
            yVals.add(new Entry(f, signal));
        }

        // When the chart already holds data, only the first dataset's values are replaced, so the
        // styling set below is kept. The two notify calls make the data and the chart recalculate
        // from the new values.
        if (lcGraficar.getData() != null &&
                lcGraficar.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lcGraficar.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            lcGraficar.getData().notifyDataChanged();
            lcGraficar.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            // set data
            lcGraficar.setData(data);
        }
    }

    /**
     * Returns the getDate value of the first history entry whose isWifi matches, or an empty
     * string when none does.
     */
    private String getFirtItem(boolean wifi) {
        for (int f = 0; f < history.size(); f++) {
            if (history.get(f).isWifi() == wifi)
                return history.get(f).getDate();
        }
        return "";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 1 means Wi-Fi; every other position, including 0, means cellular.
        wifiSaved = (i == 1);

        // Requires mListener to have been set by onAttach.
        if (wifiSaved) {
            mListener.startScanWifi();
        } else {
            mListener.stopScanWifi();
        }

        // Rebuilds after the mode change so the chart shows the other kind of record.
        buildGrafica();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void newSignalStrength(int value) {
        // The value is ignored; the chart is reloaded in full from history on every reading.
        buildGrafica();
    }

    @Override
    public void networkType(String value) {

    }

    @Override
    public void updateContador(final int secs) {
        // Ticks can arrive after the fragment is detached, when getActivity would return null, so
        // they are dropped.
        if (!isAdded()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen may have closed since the tick was posted.
                if (!isAdded()) return;
                // Splits the total seconds into hours, minutes and seconds: 3725 gives 1 h, 2 min,
                // 5 s, shown as 01:02:05. Each part under 10 gets a leading zero, and hours of 100
                // or more print in full.
                int seconds = secs % 60;
                int minutes = secs / 60;
                int hours = minutes / 60;
                minutes = minutes % 60;

                String time = "";
                if (hours < 10) {
                    time += "0" + hours + ":";
                } else {
                    time += hours + ":";
                }

                if (minutes < 10) {
                    time += "0" + minutes + ":";
                } else {
                    time += minutes + ":";
                }

                if (seconds < 10) {
                    time += "0" + seconds;
                } else {
                    time += seconds;
                }

                tvTime.setText(getString(R.string.total_time) + " " + time);
            }
        });
    }
}
