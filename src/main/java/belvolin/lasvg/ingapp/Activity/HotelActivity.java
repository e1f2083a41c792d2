/*
 * Lets the user pick a category with radio buttons and two date fields, then opens HotelsActivity
 * with the chosen category. The category lives in the static selCat. onRadioButtonClicked updates
 * it and the search click reads it. A new screen starts it at "Shows", the button checked in the
 * layout; a screen recreated with its saved state keeps it, as the radio group keeps its button.
 */
package belvolin.lasvg.ingapp.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utility.MyEditTextDatePicker;

public class HotelActivity extends AppCompatActivity{

    MyEditTextDatePicker etStartdt,etEndDate;
    int selectedId;
    RadioButton rbSel;
    /**
     * Static and defaulting to "Shows", so a search before any radio click sends "Shows", and a
     * recreated instance keeps the choice that its restored radio group shows.
     */
    private static String selCat = "Shows";
    private TextView tvSearch;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    RadioGroup rbGrp;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        if (savedInstanceState == null)
            selCat = "Shows";

        myCalendar = Calendar.getInstance();
        rbGrp = findViewById(R.id.rbLists);
        selectedId = rbGrp.getCheckedRadioButtonId();
        rbSel= findViewById(selectedId);
        tvSearch = findViewById(R.id.tvSearch);
        etStartdt = new MyEditTextDatePicker(this, R.id.etStartdt);
        etEndDate = new MyEditTextDatePicker(this, R.id.etEnddt);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the category about to be sent, then passes it under the "category" extra
                // that HotelsActivity reads to pick its asset file.
                Toast.makeText(HotelActivity.this,selCat,Toast.LENGTH_LONG).show();
                Intent intent = new Intent(HotelActivity.this,HotelsActivity.class);
                intent.putExtra("category",selCat);
                startActivity(intent);
            }
        });
    }

    /**
     * Maps the clicked radio id to a category name. A click that leaves the button unchecked, or
     * an id outside the four cases, leaves selCat unchanged.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.rbShows:
                if (checked)
                    selCat="Shows";
                break;
            case R.id.rbTours:
                if (checked)
                    selCat = "Tours";
                break;
            case R.id.rbAttractions:
                if (checked)
                    selCat = "Attractions";
                break;
            case R.id.rbHotels:
                if (checked)
                    selCat = "Hotels";
                break;
            default:
                break;
        }
    }



}
