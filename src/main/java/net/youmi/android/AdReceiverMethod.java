/*
 * Handles a package-install broadcast by passing the intent data's scheme-specific part through
 * e.b. When that gives a non-null value, it builds an i object from it, hands that object an
 * intent for AdService, and starts the service. The removal handler does nothing.
 */
package net.youmi.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.youmi.android.b.a.g.c.i;
import net.youmi.android.b.b.b.e;

public class AdReceiverMethod {
    public static void actionPackageAdd(final Context context, final Intent intent) {
        final Uri uri = intent.getData();
        final Object specificPart = uri.getSchemeSpecificPart();
        final String packageData = e.b((String)specificPart);
        if (packageData != null) {
            try {
                final i task = new i(packageData);
                final Intent serviceIntent = new Intent(context, AdService.class);
                task.a(serviceIntent);
                context.startService(serviceIntent);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    public static void actionPackageRemove(final Context context, final Intent intent) {
    }
}
