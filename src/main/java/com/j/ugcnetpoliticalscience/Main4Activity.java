package com.j.ugcnetpoliticalscience;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The test: the bank's questions in random order, at most 100, one at a time. The user picks one
 * option or none and moves on; after the last question Main5Activity shows the result.
 */
public class Main4Activity extends AppCompatActivity {
    getdataback gd = new getdataback();
    Cursor res;
    String qs;
    ArrayList<Integer> order = new ArrayList<>();
    int tq;
    int i;
    // Laid out as Main5Activity reads them: the question's sno, its right option, and the user's
    // option or null.
    String[] sno = new String[100];
    String[] co = new String[100];
    String[] uo = new String[100];
    TextView question;
    RadioGroup options;
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        qs = getIntent().getStringExtra("qs");
        question = findViewById(R.id.question);
        options = findViewById(R.id.options);
        next = findViewById(R.id.next);

        res = new DatabaseHelper(this).getAllData(null, "qst");
        for (int p = 0; p < res.getCount(); p++) {
            order.add(p);
        }
        Collections.shuffle(order);
        tq = Math.min(100, order.size());
        show();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = options.getCheckedRadioButtonId();
                sno[i] = res.getString(7);
                co[i] = res.getString(6);
                // The option's id is its letter, a to d.
                uo[i] = checked == -1 ? null : getResources().getResourceEntryName(checked);
                if (++i < tq) {
                    show();
                    return;
                }
                res.close();
                Intent SMcq = new Intent(Main4Activity.this, Main5Activity.class);
                SMcq.putExtra("tq", String.valueOf(tq));
                SMcq.putExtra("qt", qs);
                SMcq.putExtra("sno", sno);
                SMcq.putExtra("co", co);
                SMcq.putExtra("uo", uo);
                startActivity(SMcq);
                finish();
            }
        });
    }

    /**
     * Shows question i with its four options, none picked.
     */
    void show() {
        res.moveToPosition(order.get(i));
        question.setText((i + 1) + ". " + gd.setd(res.getString(0), qs));
        for (int c = 1; c <= 4; c++) {
            ((RadioButton) options.getChildAt(c - 1)).setText(gd.setd(res.getString(c), qs));
        }
        options.clearCheck();
        next.setText(i == tq - 1 ? "Finish" : "Next");
    }
}
