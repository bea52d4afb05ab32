package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Wraps the resource's value in SerializedPalette and writes it with Java serialization, for
 * SerializedPaletteDecoder to read.
 */
public class SerializedPaletteEncoder implements com.bumptech.glide.load.f {
    private static boolean writeSerializedPalette(com.bumptech.glide.load.b.l<Palette> data, OutputStream os) {
        SerializedPalette serialized = new SerializedPalette(data.a());
        ObjectOutputStream oos;
        try
        {
            oos = new ObjectOutputStream(os);
            oos.writeObject(serialized);
            // Pushes the object stream's buffered bytes into os. os is not closed here.
            oos.flush();
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }


    @Override
    public String a() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream os) {
        return writeSerializedPalette((com.bumptech.glide.load.b.l<Palette>) data, os);
    }
}
