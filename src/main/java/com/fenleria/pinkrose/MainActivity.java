package com.fenleria.pinkrose;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * The launcher: opens all photos in the grid, or the saved favourites in PhotoActivity.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /** The StartApp application id that both photo screens pass to StartAppSDK.init. */
    public static String startAppId = "000000000";

    /** Set by the way in that was taken: PhotoActivity then pages over the favourites only. */
    public static boolean isFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnAllPhotos).setOnClickListener(this);
        findViewById(R.id.btnFavorites).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        isFavorite = v.getId() == R.id.btnFavorites;
        if (!isFavorite) {
            startActivity(new Intent(this, PhotoGridActivity.class));
            return;
        }
        Cursor favorites = new SketchDatabase(this).getAllFavouriteSketches();
        int count = favorites.getCount();
        favorites.close();
        if (count == 0) {
            // PhotoActivity needs a valid index into the favourites, so nothing opens.
            Toast.makeText(this, R.string.no_favorites, Toast.LENGTH_SHORT).show();
        } else {
            Intent in = new Intent(this, PhotoActivity.class);
            in.putExtra("index", 0);
            startActivity(in);
        }
    }
}
