// Stand-in for the LeadBolt ad network service: it never shows an ad.
package com.mivorio.dev492407.app521080;

public final class LeadBoltAdNetwork extends StubAdNetwork {
}
