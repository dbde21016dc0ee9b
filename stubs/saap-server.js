// Stand-in for the app's server, which can't be had here. It answers the paths the app calls, as
// ../shared/api.md sets them out, from the example records of saap-data.json; an update changes
// the record its body names, in memory, for as long as the process runs. Node's own modules only.
//
//   node stubs/saap-server.js [PORT]      (8080 by default; 0 takes a free port)
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'saap-data.json'), 'utf8'));

// The id key of each kind of record; "update/{kind}" names the kind.
const ID_KEYS = {
  collectorate: 'collectorateId', coastal: 'coastalId', mro: 'mroId', vro: 'vroId',
  fireofficer: 'fireOfficerId', districtofficer: 'officerId', secretary: 'secretaryId', hod: 'hodId',
  nodal: 'nodalId', ministerialstaff: 'ministerialStaffId', coach: 'ocId', deputationstaff: 'dcsId',
  regularcontractcoach: 'rccId',
};

const all = (kind) => () => data[kind];
const where = (kind, key) => (value) => data[kind].filter((r) => r[key] === value);

// Lists: a path pattern and what it answers (the captured segment, if any, is passed on).
const LISTS = [
  [/^districts$/, all('districts')],
  [/^districts\/collectorate\/([^/]+)$/, where('collectorate', 'districtId')],
  [/^districts\/coastal\/([^/]+)$/, where('coastal', 'districtId')],
  [/^districts\/fire\/([^/]+)$/, where('fireofficer', 'districtId')],
  [/^districts\/districtofficer\/([^/]+)$/, where('districtofficer', 'districtId')],
  [/^mandals\/mro\/([^/]+)$/, where('mro', 'mandalId')],
  [/^mandals\/vro\/([^/]+)$/, where('vro', 'mandalId')],
  [/^mandals\/([^/]+)$/, where('mandals', 'districtId')],
  [/^ministers$/, all('ministers')],
  [/^secretaries$/, all('secretary')],
  [/^secretaries\/([^/]+)$/, where('secretary', 'secretaryId')],
  [/^hods$/, all('hod')],
  [/^hods\/([^/]+)$/, where('hod', 'hodId')],
  [/^nodalofficers$/, all('nodal')],
  [/^nodalofficers\/([^/]+)$/, where('nodal', 'nodalId')],
  [/^ministerialstaff$/, all('ministerialstaff')],
  [/^coaches$/, all('coach')],
  [/^deputationstaff$/, all('deputationstaff')],
  [/^regularcontractcoaches$/, all('regularcontractcoach')],
];

// Sets each key of the body on the record whose id it names; an empty string keeps the stored
// value. Answers the status code the app reads.
function update(kind, body) {
  const idKey = ID_KEYS[kind];
  if (!idKey) return 404;
  let changes;
  try {
    changes = JSON.parse(body);
  } catch (e) {
    return 400;
  }
  if (changes === null || typeof changes !== 'object' || Array.isArray(changes) || !(idKey in changes)) return 400;
  const record = data[kind].find((r) => r[idKey] === String(changes[idKey]));
  if (!record) return 404;
  for (const key of Object.keys(changes)) {
    if (changes[key] !== '') record[key] = String(changes[key]);
  }
  return 200;
}

function answer(method, url, body) {
  if (method !== 'POST') return [404];
  const route = decodeURIComponent(url.split('?')[0]).replace(/^\//, '');
  const kind = /^update\/([^/]+)$/.exec(route);
  if (kind) return [update(kind[1], body)];
  for (const [pattern, list] of LISTS) {
    const match = pattern.exec(route);
    if (match) return [200, JSON.stringify(list(match[1]))];
  }
  return [404];
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (chunk) => chunks.push(chunk));
  req.on('end', () => {
    let status, json;
    try {
      [status, json] = answer(req.method, req.url, Buffer.concat(chunks).toString('utf8'));
    } catch (e) {
      status = 404;
    }
    if (json === undefined) {
      res.writeHead(status, { 'Content-Length': 0 });
      res.end();
    } else {
      res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
      res.end(json);
    }
  });
});

server.listen(Number(process.argv[2] || 8080), '127.0.0.1', () => {
  console.log('listening on http://127.0.0.1:' + server.address().port + '/');
});
