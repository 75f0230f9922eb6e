/*
 * Immutable pairing of a member with a value. The constructor casts its arguments to the type
 * parameters without checks.
 */
package app.reflect2;

import metadata.MemberMetadata;

public final class MemberValuePair<A extends MemberInfo, M>
{
    public final A member;
    public final M value;

    public MemberValuePair(ShouldResetPrebooking member,
            MemberMetadata.Value value) {
        this.member = (A) member;
        this.value = (M) value;
    }
}
