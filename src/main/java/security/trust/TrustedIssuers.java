/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found. The
 * constructor groups the given certificates into sets keyed by subject principal.
 * findByIssuerAndSignature takes the set matching a certificate's issuer name and returns the
 * first candidate whose public key verifies the certificate's signature.
 */
package security.trust;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuers implements TrustRootIndex {

    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public TrustedIssuers(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Several certificates may share a subject name, so each name maps to a set kept in input
        // order, with equal duplicates collapsed.
        LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> set = map.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        issuersByPrincipal = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Set<X509Certificate> set = issuersByPrincipal.get(cert.getIssuerX500Principal());
        X509Certificate issuer = null;
        if (set != null) {
            for (X509Certificate candidate : set) {
                // Any exception from verify counts as a mismatch and the next candidate with that
                // name is tried; the result is null when none verifies or no name matches.
                boolean verified = true;
                try {
                    cert.verify(candidate.getPublicKey());
                } catch (Exception unused) {
                    verified = false;
                }
                if (verified) {
                    issuer = candidate;
                    break;
                }
            }
        }
        return issuer;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof TrustedIssuers) && Intrinsics.areEqual(((TrustedIssuers) obj).issuersByPrincipal, issuersByPrincipal);
    }

    public int hashCode() {
        return issuersByPrincipal.hashCode();
    }
}
