package predict

/** The prediction service's request header source (written from its caller, which calls no member of it). */
interface ActionHandler
