package unnamed;

import coil.decode.ImageSources;

import java.io.File;

public final class ImageSourceFactory implements ff0 {
    public final int kind;
    public final File file;

    public ImageSourceFactory(File file, int i) {
        this.kind = i;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses ImageSources.c, and every other kind falls through to ImageSources.d with
        // the same file.
        switch (this.kind) {
            case 0:
                return ImageSources.c(this.file);
            default:
                return ImageSources.d(this.file);
        }
    }
}
