// Stand-in for the XtraViews B4A library (com.datasteam.b4a.xtraviews): a view that plays a GIF.
package com.datasteam.b4a.xtraviews;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MovieViewControl extends ViewWrapper<ImageView> {
    public MovieViewControl() {
    }

    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    /** Loads the GIF from the assets (dir = File.DirAssets) or from dir/fileName; it plays now if autoPlay and the view is enabled. */
    public void Load(String dir, String fileName, boolean autoPlay) throws IOException {
        ImageView v = getObject();
        boolean assets = File.getDirAssets().equals(dir);
        try {
            v.setImageDrawable(ImageDecoder.decodeDrawable(assets ? ImageDecoder.createSource(v.getContext().getAssets(), fileName)
                    : ImageDecoder.createSource(new java.io.File(dir, fileName))));
        } catch (Exception | LinkageError e) { // a host without an animated decoder: the first frame
            try (InputStream in = assets ? v.getContext().getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName))) {
                v.setImageBitmap(BitmapFactory.decodeStream(in));
            }
        }
        play(autoPlay && v.isEnabled());
    }

    /** The GIF plays while the view is enabled. */
    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
        play(enabled);
    }

    private void play(boolean on) {
        if (getObject().getDrawable() instanceof Animatable a) {
            if (on) a.start();
            else a.stop();
        }
    }
}
