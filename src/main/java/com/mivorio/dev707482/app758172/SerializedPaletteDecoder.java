/*
 * Glide decoder that reads one SerializedPalette object from a Java object stream and returns the
 * Palette it rebuilt.
 */
package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements ResourceDecoder {
    private static Resource<Palette> readSerializedPalette(InputStream source)
        throws IOException
    {
        try
        {
            ObjectInputStream ois = new ObjectInputStream(source);
            // SerializedPalette's readObject rebuilds the palette while this call runs, so
            // serialized.palette is ready once it returns.
            SerializedPalette serialized = (SerializedPalette) ois.readObject();
            return new SimpleResource<>(serialized.palette);
        } catch (Exception e)
        {
            // Every failure, including a wrong class, a bad cast or an unknown target key, is
            // rethrown as IOException with the cause attached.
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        return readSerializedPalette((InputStream) source);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
