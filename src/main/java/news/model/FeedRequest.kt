package news.model

/**
 * Body of the news request; it carries no filters and is sent as {}.
 */
class FeedRequest
