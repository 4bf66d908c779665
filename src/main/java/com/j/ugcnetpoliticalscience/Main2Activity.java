/*
 * Builds the solved paper in one pass in onCreate: the paper code from the launching intent
 * selects that paper's rows, each row becomes one multi-line string, and a plain list shows the
 * strings.
 */
package com.j.ugcnetpoliticalscience;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The solved paper whose code MainActivity passes as "ans": each question with its options, answer
 * and explanation, every field passed through getdataback with the "qs" key.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent SMcq = getIntent();
        String qs = SMcq.getStringExtra("qs");
        getdataback gd = new getdataback();

        ArrayList<String> questions = new ArrayList<>();
        // Exact match on the paper column; a code with no rows gives an empty list.
        Cursor res = new DatabaseHelper(this).getAllData("paper = ?", "qst", SMcq.getStringExtra("ans"));
        while (res.moveToNext()) {
            StringBuilder q = new StringBuilder();
            for (int c = 0; c <= 4; c++) {
                q.append(gd.setd(res.getString(c), qs)).append("\n");
            }
            // The answer (column 6) is shown before the explanation (column 5), the reverse of
            // their stored order.
            q.append("Answer: ").append(gd.setd(res.getString(6), qs))
                    .append("\nExplanation: ").append(gd.setd(res.getString(5), qs));
            questions.add(q.toString());
        }
        // The strings are already built, so the cursor can be closed before the adapter is set.
        res.close();

        ListView list = findViewById(R.id.qlist);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, questions));
    }
}
