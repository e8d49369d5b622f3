/*
 * Points chooser for two-player games: it shows a banner ad and sends both buttons to the same
 * game screen. It passes the match length in a string extra under the key "Key", either "Five
 * points" or "Ten points". Back finishes only this screen.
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
 *  Activity per la scelta della modalità giocatore contro giocatore
 **/
public class PlayActivity extends AppCompatActivity {

    Button five,ten;//Button per partite a 5 o 10 punti
    ImageButton indietro;//Pulsante per tornare indietro

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        five = findViewById(R.id.btnFive);
        ten = findViewById(R.id.btnTen);
        indietro = findViewById(R.id.imgReturn);

        //Sezione dedicata alla visualizzazione dell'annuncio pubblicitario e la sua inizializzazione
        AdView adView = findViewById(R.id.adViewPlay);
        // Each onCreate builds and loads a new request; the AdView is kept in a local, not a
        // field.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                // The target score travels as display-style text, not a number, so any code
                // reading it must compare the exact strings, including case and spacing.
                intent.putExtra("Key", "Five points");
                startActivity(intent);
            }
        });

        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                intent.putExtra("Key", "Ten points");
                startActivity(intent);
            }
        });

        indietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain finish(), unlike the mode chooser's back button, leaves the rest of the
                // task intact.
                finish();
            }
        });
    }
}
