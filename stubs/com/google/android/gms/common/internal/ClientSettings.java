/* Stand-in for Google Play services' ClientSettings (com.google.android.gms.common.internal): the
   settings handed to a client builder. Nothing reads them here. */
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
