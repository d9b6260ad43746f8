/*
 * Shows one guide's text on its own screen: the launching intent's "mykey" extra picks the entry
 * of the contents string array that fills the text view.
 */
package com.beldenor.mplguidetipforgame;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class appcentent extends AppCompatActivity {
    TextView mytext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contenter);

        //Content of the clicked title, in the order of main.getalltitre()
        int key = getIntent().getIntExtra("mykey", 0);
        mytext=findViewById(R.id.contentll);
        // Without the extra the key is 0, so the first entry shows.
        mytext.setText(getResources().getStringArray(R.array.contents)[key]);
    }
}
