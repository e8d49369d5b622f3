/*
 * Mode-selection screen: after setting its layout it loads a banner ad, then wires three buttons.
 * Two of them push another screen onto the back stack, either the PC difficulty chooser or the
 * two-player points chooser. The third closes the app's task. No state is kept between clicks, and
 * each click builds a fresh explicit Intent.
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
 *  Activity per la scelta della modalità di gioco
 **/
public class ModeActivity extends AppCompatActivity {

    Button pc,players;//Pulsanti, rispettivamente per la modalità contro il PC e quella tra giocatori
    ImageButton indietro;//Pulsante per tornare indietro

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_mode);

        pc = findViewById(R.id.btnPC);
        players = findViewById(R.id.btnPlayers);
        indietro = findViewById(R.id.imgReturn);

        //Sezione dedicata alla visualizzazione dell'annuncio pubblicitario e la sua inizializzazione
        AdView adView = findViewById(R.id.adViewMode);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only names the package for the explicit target;
                // startActivity runs on this activity, so the new screen stacks above it and Back
                // returns here.
                Intent intent = new Intent(getApplicationContext(), PCDifficultActivity.class);
                startActivity(intent);
            }
        });

        players.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PlayActivity.class);
                startActivity(intent);
            }
        });

        indietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the back buttons on the other menu screens, this ends the whole task and
                // drops it from recents, not just this screen.
                finishAndRemoveTask();
            }
        });
    }
}
