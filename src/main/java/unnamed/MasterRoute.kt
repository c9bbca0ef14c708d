package unnamed

/**
 * Where a master's detail page sits for analytics: [title] is the slug of the category or item
 * name (normalized, spaces turned into hyphens, lower-cased), [path] the section base
 * ("<menu icon>/ficha-master") and [pathSegments] the analytics tags of "<path>/<title>".
 * Built by the masters detail fragments (MastersDetailFragment, MastersDetailFragment2) for
 * their page views.
 */
class MasterRoute(val title: String, val path: String, val pathSegments: Array<String>)
