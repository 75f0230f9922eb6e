package predict

/** The prediction service's request header source (its caller calls no member of it). */
interface ActionHandler
