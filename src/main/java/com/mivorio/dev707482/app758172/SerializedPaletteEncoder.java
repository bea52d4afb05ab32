/*
 * Glide encoder that wraps the palette in SerializedPalette and writes it with Java object
 * serialization; SerializedPaletteDecoder reads that format back.
 */
package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder {
    private static boolean writeSerializedPalette(Resource<Palette> data, OutputStream os) {
        SerializedPalette serialized = new SerializedPalette(data.get());
        ObjectOutputStream oos;
        try
        {
            // The ObjectOutputStream writes its stream header when created; it is flushed but not
            // closed, so os stays open for the caller.
            oos = new ObjectOutputStream(os);
            oos.writeObject(serialized);
            oos.flush();
            return true;
        } catch (IOException e)
        {
            // Any IOException, including one from the header write, is reported as false.
            return false;
        }
    }


    @Override
    public String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        return writeSerializedPalette((Resource<Palette>) data, os);
    }
}
