package device

/** The device facts the marketing SDK sends (written from its callers, which read none of them). */
class DeviceInfo
