package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads back the single SerializedPalette object that SerializedPaletteEncoder writes with Java
 * serialization.
 */
public class SerializedPaletteDecoder implements com.bumptech.glide.load.e {
    private static com.bumptech.glide.load.b.l<Palette> readSerializedPalette(InputStream source)
        throws IOException
    {
        // Any failure, including a wrong class or a failed cast, is rethrown as IOException with
        // the cause attached.
        try
        {
            ObjectInputStream ois = new ObjectInputStream(source);
            SerializedPalette serialized = (SerializedPalette) ois.readObject();
            return new c_2<>(serialized.palette);
        } catch (Exception e)
        {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return readSerializedPalette((InputStream) source);
    }

    @Override
    public String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
