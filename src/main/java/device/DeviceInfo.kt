package device

/** The device facts the marketing SDK sends (its callers read none of them). */
class DeviceInfo
