/*
 * Builds the information screen by wiring six buttons to InfoClickListener and writing a developer
 * credit into a text view. Each button gets its own index from 0 to 5, so one listener class can
 * tell them apart. openUrl turns a string into a Uri and starts an ACTION_VIEW activity for it.
 */
package com.elredor.lamoscaevacion;

import app.listeners.InfoClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import f.h;

public class InfoActivity extends h {

    public Button contactButton;
    public Button backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        Button instagramFirst = findViewById(R.id.instagramButton1);
        Button instagramSecond = findViewById(R.id.instagramButton2);
        Button youtubeButton = findViewById(R.id.youtubeButton);
        Button linkedinButton = findViewById(R.id.linkedinButton);
        instagramFirst.setOnClickListener(new InfoClickListener(this, 0));
        instagramSecond.setOnClickListener(new InfoClickListener(this, 1));
        youtubeButton.setOnClickListener(new InfoClickListener(this, 2));
        linkedinButton.setOnClickListener(new InfoClickListener(this, 3));
        TextView devCreditText = findViewById(R.id.devCreditText);
        contactButton = findViewById(R.id.contactButton);
        backButton = findViewById(R.id.backButton);
        devCreditText.setText("Desarrollado por Marta Soler\nmarta.soler@studio.example");
        contactButton.setOnClickListener(new InfoClickListener(this, 4));
        backButton.setOnClickListener(new InfoClickListener(this, 5));
    }

    /**
     * Uri.parse does not check the string, and startActivity throws ActivityNotFoundException when
     * no installed app can handle the view intent.
     */
    public final void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
