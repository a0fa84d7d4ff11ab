package unnamed;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class ImageSourceFactory implements Function0 {
    public final int kind;
    public final File file;

    public ImageSourceFactory(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Both kinds are Coil's ImageSource cache-directory lambdas ({ cacheDirectory }), which
        // return the file itself.
        switch (this.kind) {
            case 0:
                return this.file;
            default:
                return this.file;
        }
    }
}
