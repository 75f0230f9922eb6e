package repository

/** A query result of the marketing SDK's stores (its callers read none). */
class RepositoryResult
