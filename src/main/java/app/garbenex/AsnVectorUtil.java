/*
 * Wraps seq's elements in a DER SEQUENCE, appends it to vector, and returns a new empty vector.
 */
package app.garbenex;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public final class AsnVectorUtil {
  public static ASN1EncodableVector appendSequence(ASN1EncodableVector seq, ASN1EncodableVector vector) {
    vector.add(new DERSequence(seq));
    return new ASN1EncodableVector();
  }
}
