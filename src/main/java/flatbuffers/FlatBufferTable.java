/*
 * Locates a FlatBuffers table's vtable inside a ByteBuffer and reads field offsets from it; init
 * must run before getFieldOffset.
 */
package flatbuffers;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    public ByteBuffer byteBuffer;
    public int position;
    public int vtableLength;
    public int vtableOffset;

    public FlatBufferTable() {
        if (ConfigFlagsSupplier.instance == null) {
            ConfigFlagsSupplier.instance = new ConfigFlagsSupplier();
        }
    }

    public final int getFieldOffset(int byteIndex) {
        // byteIndex is a byte offset into the vtable; indexes at or past its length mean the field
        // is absent and read as 0.
        if (byteIndex < this.vtableLength) {
            int result = this.byteBuffer.getShort(this.vtableOffset + byteIndex);
            return result;
        }
        return 0;
    }

    public final void init(ByteBuffer byteBuffer, int position) {
        this.byteBuffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = position;
            int vtableDistance = byteBuffer.getInt(position);
            // The table starts with a signed distance back to its vtable; position 40 holding 12
            // puts the vtable at 28.
            this.vtableOffset = position - vtableDistance;
            // The vtable's first short is its own byte length.
            this.vtableLength = this.byteBuffer.getShort(this.vtableOffset);
            return;
        }
        // With no buffer, zeroed fields make getFieldOffset return 0 for any non-negative index.
        this.position = 0;
        this.vtableOffset = 0;
        this.vtableLength = 0;
    }
}
