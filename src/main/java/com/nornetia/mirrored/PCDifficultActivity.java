/*
 * Difficulty chooser for the game against the PC: it shows a banner ad and sends each of three
 * buttons to the same game screen. The launches differ only in a string extra under the key
 * "Difficult", set to "Normal", "Hard" or "Random". The back button just finishes this screen,
 * returning to whatever started it.
 */
package com.nornetia.mirrored;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 *  Activity per la scelta della difficoltà da parte del PC
 **/
public class PCDifficultActivity extends AppCompatActivity {

    Button normal,hard,random;//Button per la scelta della difficoltà
    ImageButton indietro;//Pulsante per tornare indietro

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcdifficult);

        normal = findViewById(R.id.btnNormal);
        hard = findViewById(R.id.btnHard);
        random = findViewById(R.id.btnRandom);
        indietro = findViewById(R.id.imgReturn);

        //Sezione dedicata alla visualizzazione dell'annuncio pubblicitario e la sua inizializzazione
        AdView adView = findViewById(R.id.adViewDifficult);
        // Same ad setup as on the other menu screens; only the AdView id differs.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GamePCActivity.class);
                // The key and value are plain string literals with no shared constant, so any
                // rename must be matched wherever the extra is read.
                intent.putExtra("Difficult", "Normal");
                startActivity(intent);
            }
        });

        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GamePCActivity.class);
                intent.putExtra("Difficult", "Hard");
                startActivity(intent);
            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GamePCActivity.class);
                // "Random" is passed as a label like the others; nothing is randomised on this
                // screen.
                intent.putExtra("Difficult", "Random");
                startActivity(intent);
            }
        });

        indietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() drops only this screen, so the screen that launched it, such as the
                // mode chooser, reappears.
                finish();
            }
        });
    }
}
