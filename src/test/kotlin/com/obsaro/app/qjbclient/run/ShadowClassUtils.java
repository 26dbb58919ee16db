package com.obsaro.app.qjbclient.run;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: ARouter finds its route tables by scanning the APK's dex files, which a JVM has not.
 * This lists the package's top-level classes from the class path instead (the app's tables and the
 * ones in arouter-api's jar).
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    /**
     * Stands in for ARouter's dex scan. The context is not used.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        String path = packageName.replace('.', '/');
        Set<String> names = new HashSet<>();
        // Every class-path root holding the package is read, so directories and jars both
        // contribute.
        for (URL url : Collections.list(ShadowClassUtils.class.getClassLoader().getResources(path))) {
            if ("file".equals(url.getProtocol())) {
                // list() gives null when the directory cannot be read, and that root is then
                // skipped.
                String[] files = new File(url.toURI()).list();
                if (files != null) Collections.addAll(names, files);
            } else if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    String name = entry.getName();
                    // Only direct children are kept. For path a/b, a/b/C.class gives C.class,
                    // while a/b/c/D.class lies in a subpackage and is skipped.
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(path.length() + 1));
                    }
                }
            }
        }
        Set<String> classes = new HashSet<>();
        for (String name : names) {
            // Drops any name that contains "$1", such as Foo$1.class and also Foo$10.class. Other
            // nested classes, such as Foo$Bar.class, are kept.
            if (name.endsWith(".class") && !name.contains("$1")) {
                classes.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
        return classes;
    }
}
