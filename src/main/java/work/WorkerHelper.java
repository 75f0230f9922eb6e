/*
 * Declares an empty final subclass of HelperBase.
 */
package work;

import common.HelperBase;

public final class WorkerHelper extends HelperBase {
}
