package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: a marker the SDK's cell-related parts (CellMonitor, LocationSmoother, ServerTimeSync) carry;
 * it has no members.
 */
interface CellListener {
}
