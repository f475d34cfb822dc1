// Stand-in for an ad network service: it never shows an ad.
package com.mivorio.dev492407.app521080;

public final class EleventhAdNetwork extends StubAdNetwork {
}
