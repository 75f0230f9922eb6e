/*
 * Models fetching service areas as bytes: Success carries a readable text form plus the raw bytes,
 * and Error carries nothing. Success writes its own equals, hashCode and toString so that the
 * ByteArray is handled by content and not by reference.
 */
package service.area

sealed class GetServiceAreasBytesResult {
    class Success(
        val serviceAreasReadable: String,
        val serviceAreasBytes: ByteArray
    ) : GetServiceAreasBytesResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            other as Success
            if (serviceAreasReadable != other.serviceAreasReadable) {
                return false
            }
            // contentEquals compares element by element, so separate arrays with the same bytes
            // count as equal.
            if (!serviceAreasBytes.contentEquals(other.serviceAreasBytes)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = serviceAreasReadable.hashCode()
            // Uses contentHashCode to match equals, so equal Success values hash alike.
            result = 31 * result + serviceAreasBytes.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Success(serviceAreasReadable=$serviceAreasReadable, " +
                "serviceAreasBytes=${serviceAreasBytes.contentToString()})"
        }
    }

    data object Error : GetServiceAreasBytesResult()
}
